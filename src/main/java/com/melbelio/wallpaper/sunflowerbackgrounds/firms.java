/*
 * Plain data holder that Gson fills from the JSON in the "worry" preference. Fields missing from
 * the JSON stay null or 0, which is why callers replace a null microscopy string with "" before
 * building kent.
 */
package com.melbelio.wallpaper.sunflowerbackgrounds;

public class firms {

    public long saratoga;
    public String utility;
    public long kanwal;
    public String microscopy11;
    public String microscopy12;
    public String microscopy21;
    public String microscopy22;
    public String microscopy31;
    public String microscopy32;
    public String microscopy41;
    public String microscopy42;
    public long hunter;
    public long fourth;

    public String parker;

    public long expat;
    public String sergio;
    public String baptist;

}
