/*
 * Turns one comma-separated line into six long fields, a network name and a placement id, with
 * spaces stripped from every field. isNumeric checks the first six fields before any parsing, so
 * Long.parseLong below cannot throw on them; a failed check or too few fields sets every field to
 * zero or empty.
 */
package com.melbelio.wallpaper.sunflowerbackgrounds;

public class kent
{
    long showLimit;
    long clickLimit;
    long startAfter;
    long max;
    long skip;
    long adId;
    String network;
    String placementId;

    // Parses a comma-separated line of at least eight fields; malformed lines yield zero/empty values
    public kent(String content)
    {
        // split drops trailing empty fields, so a line ending in a blank placement id counts as
        // seven fields and takes the else branch.
        String[] fields = content.split(",");

        if(fields.length > 7)
        {
            // All six fields are checked before any is assigned, so none is left half-parsed.
            if(!isNumeric(fields[0].replace(" ", "")) || !isNumeric(fields[1].replace(" ", "")) || !isNumeric(fields[2].replace(" ", "")) || !isNumeric(fields[3].replace(" ", "")) || !isNumeric(fields[4].replace(" ", "")) || !isNumeric(fields[5].replace(" ", "")))
            {
                showLimit = 0L;
                clickLimit = 0L;
                startAfter = 0L;
                max = 0L;
                skip = 0L;
                adId = 0L;
                network = "";
                placementId = "";

                return;
            }

            showLimit = Long.parseLong(fields[0].replace(" ",""));
            clickLimit = Long.parseLong(fields[1].replace(" ",""));
            startAfter = Long.parseLong(fields[2].replace(" ",""));
            max = Long.parseLong(fields[3].replace(" ",""));
            skip = Long.parseLong(fields[4].replace(" ",""));

            // A skip of zero or below becomes 1, e.g. "5,2,0,10,0,7,Net,abc" gives skip 1; only
            // the reset branches leave it 0.
            if(skip < 1L)
                skip = 1L;

            adId = Long.parseLong(fields[5].replace(" ",""));
            // For example, "Ad Net" is stored as "adnet".
            network = fields[6].replace(" ","").toLowerCase();
            placementId = fields[7].replace(" ","");
        }
        else
        {
            showLimit = 0L;
            clickLimit = 0L;
            startAfter = 0L;
            max = 0L;
            skip = 0L;
            adId = 0L;
            network = "";
            placementId = "";
        }
    }

    /**
     * Returns false for empty text, decimals and values beyond the long range.
     */
    public boolean isNumeric(String content)
    {
        try
        {
            Long.parseLong(content);
        }
        catch(NumberFormatException nfEx)
        {
            return false;
        }
        return true;
    }
}
