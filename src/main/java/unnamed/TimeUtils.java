/*
 * Formats durations as mm:ss text and measures the seconds between now and a timestamp given in
 * seconds.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class TimeUtils
{
    public static SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss");

    static
    {
        // A duration is no date: the device's zone offset must not shift its minutes.
        durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static int secondsSince(long timestamp)
    {
        // Keeps the first 10 digits of the current millisecond count, which for a 13-digit count
        // are whole seconds, and returns the distance to timestamp. abs makes a future timestamp
        // count as positive too; -1 means something threw.
        try
        {
            String current = System.currentTimeMillis()+"";
            current = current.substring(0, 10);
            return (int) Math.abs(Long.parseLong(current) - timestamp);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return -1;
        }
    }

    public static String formatTime(long durationMs)
    {
        // Above one second the shared UTC formatter is used, so minutes wrap at an hour: 3,725,000
        // ms prints "02:05".
        if (durationMs > 1000)
        {
            try {
                return durationFormat.format(durationMs);
            } catch (Exception e) {
                e.printStackTrace();
                return "0:00";
            }
        }
        else
        {
            // Reached only up to 1000 ms, so minutes stay 0 and seconds round to 0 or 1: 400 ms
            // gives "00:00", 600 ms gives "00:01".
            long remainderMs = durationMs % 60000;
            long seconds = Math.round(remainderMs / 1000.0f);
            long minutes = durationMs / 60000;
            StringBuilder duration = new StringBuilder();
            duration.append(minutes < 10 ? "0" + minutes : minutes);
            duration.append(":");
            duration.append(seconds < 10 ? "0" + seconds : seconds);
            return duration.toString();
        }
    }
}
