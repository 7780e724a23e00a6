/*
 * Plain holder pairing a firms value with a long count.
 */
package com.melbelio.wallpaper.sunflowerbackgrounds;

public class FirmEntry
{
    public firms firm;
    public long count;
}
