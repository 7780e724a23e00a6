package com.melbelio.wallpaper.sunflowerbackgrounds;

public class kent
{
    long bach;
    long subhan;
    long diesel;
    long atkins;
    long consuming;
    long comments;
    String telnet;
    String changer;

    // Parses a comma-separated line of at least eight fields; malformed lines yield zero/empty values
    public kent(String content)
    {
        // split drops trailing empty fields, so a line ending in empty columns can fall under
        // eight fields and take the zeroed branch.
        String[] fields = content.split(",");

        if(fields.length > 7)
        {
            // Every space is stripped, not just edge ones, so " 1 2" parses as 12.
            if(!isNumeric(fields[0].replace(" ", "")) || !isNumeric(fields[1].replace(" ", "")) || !isNumeric(fields[2].replace(" ", "")) || !isNumeric(fields[3].replace(" ", "")) || !isNumeric(fields[4].replace(" ", "")) || !isNumeric(fields[5].replace(" ", "")))
            {
                bach = 0L;
                subhan = 0L;
                diesel = 0L;
                atkins = 0L;
                consuming = 0L;
                comments = 0L;
                telnet = "";
                changer = "";

                return;
            }

            bach = Long.parseLong(fields[0].replace(" ",""));
            subhan = Long.parseLong(fields[1].replace(" ",""));
            diesel = Long.parseLong(fields[2].replace(" ",""));
            atkins = Long.parseLong(fields[3].replace(" ",""));
            consuming = Long.parseLong(fields[4].replace(" ",""));

            // Values below 1 are raised to 1, so a parsed 0 or -3 is stored as 1.
            if(consuming < 1L)
                consuming = 1L;

            comments = Long.parseLong(fields[5].replace(" ",""));
            // Lowercased so later comparisons on this field ignore case.
            telnet = fields[6].replace(" ","").toLowerCase();
            changer = fields[7].replace(" ","");
        }
        else
        {
            bach = 0L;
            subhan = 0L;
            diesel = 0L;
            atkins = 0L;
            consuming = 0L;
            comments = 0L;
            telnet = "";
            changer = "";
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
