/*
 * Wraps a camera frame and its fragment in a Runnable that passes both to
 * MelraTroFragment.handlePreviewPic when run.
 */
package app.melratro;

public final class PreviewPicTask implements Runnable
{
    public final byte[] data;
    public final MelraTroFragment fragment;

    public PreviewPicTask(MelraTroFragment fragment, byte[] data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run() {
        MelraTroFragment.handlePreviewPic(fragment, data);
    }
}
