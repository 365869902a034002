package unnamed;

import java.io.Serializable;

/**
 * What the picker lists and how much may be picked; travels to the picker in its intent.
 */
public final class PickerConfig implements Serializable {
    /** 1 pictures, 2 videos (MediaUtils.getMediaType). */
    public int mimeType = 1;
    public int maxSelectCount = 9;
    /** Applied with setTheme before the picker builds its views; 0 keeps the manifest theme. */
    public int themeResId;
    /** 1 returns the first tap at once; anything else picks several and returns on done. */
    public int selectionMode = 2;
    public int videoMinDurationMs = 0;
    public int videoMaxDurationMs = Integer.MAX_VALUE;
    public int recordVideoSeconds = 60;
}
