/*
 * Runnable that, when enabled, plays MediaUtils' sound at left volume 0.1, right 0.5, loop count 1
 * and normal rate.
 */
package unnamed;

public final class SoundPlayer implements Runnable
{
    public final boolean enabled;

    public SoundPlayer(boolean enabled)
    {
        this.enabled = enabled;
    }

    @Override
    public final void run()
    {
        if (enabled)
        {
            MediaUtils.soundPool.play(MediaUtils.soundId, 0.1f, 0.5f, 0, 1, 1.0f);
        }
    }
}
