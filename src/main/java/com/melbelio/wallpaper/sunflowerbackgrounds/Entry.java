package com.melbelio.wallpaper.sunflowerbackgrounds;

public class Entry
{
    long first;
    long second;
    long third;
    long fourth;
    long fifth;
    long sixth;
    String seventh;
    String eighth;

    // Parses a comma-separated line of at least eight fields; malformed lines yield zero/empty values
    public Entry(String content)
    {
        // split drops trailing empty fields, so a line ending in empty columns can fall under
        // eight fields and take the zeroed branch.
        String[] fields = content.split(",");

        if(fields.length > 7)
        {
            // Every space is stripped, not just edge ones, so " 1 2" parses as 12.
            if(!isNumeric(fields[0].replace(" ", "")) || !isNumeric(fields[1].replace(" ", "")) || !isNumeric(fields[2].replace(" ", "")) || fields[3].replace(" ", "").equals("") || fields[4].replace(" ", "").equals(""))
            {
                first = 0L;
                second = 0L;
                third = 0L;
                fourth = 0L;
                fifth = 0L;
                sixth = 0L;
                seventh = "";
                eighth = "";

                return;
            }

            first = Long.parseLong(fields[0].replace(" ",""));
            second = Long.parseLong(fields[1].replace(" ",""));
            third = Long.parseLong(fields[2].replace(" ",""));
            fourth = Long.parseLong(fields[3].replace(" ",""));
            fifth = Long.parseLong(fields[4].replace(" ",""));

            // Values below 1 are raised to 1, so a parsed 0 or -3 is stored as 1.
            if(fifth < 1L)
                fifth = 1L;

            sixth = Long.parseLong(fields[5].replace(" ",""));
            // Lowercased so later comparisons on this field ignore case.
            seventh = fields[6].replace(" ","").toLowerCase();
            eighth = fields[7].replace(" ","");
        }
        else
        {
            first = 0L;
            second = 0L;
            third = 0L;
            fourth = 0L;
            fifth = 0L;
            sixth = 0L;
            seventh = "";
            eighth = "";
        }
    }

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
