/* Stand-in for the Tencent face-verification SDK's question player (not served): holds the MediaPlayer the will fragment sets up, and passes its end and errors to the listener. */
package audio;

import android.media.MediaPlayer;

public class AudioPlayer {
    public MediaPlayer mediaPlayer;

    public interface AudioPlayerListener {
        void onStartPlay();

        void onPrepared(int duration);

        void onPrepareError(String type, String message);

        void onPlayFinish();

        void onPlayError(String type, String message);
    }

    public static class PlayErrorListener implements MediaPlayer.OnErrorListener {
        private final AudioPlayer player;
        private final AudioPlayerListener listener;

        public PlayErrorListener(AudioPlayer player, AudioPlayerListener listener) {
            this.player = player;
            this.listener = listener;
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            player.release();
            listener.onPlayError("play error", what + "," + extra);
            return true;
        }
    }

    public static class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
        private final AudioPlayer player;
        private final AudioPlayerListener listener;

        public PlayCompletionListener(AudioPlayer player, AudioPlayerListener listener) {
            this.player = player;
            this.listener = listener;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            player.release();
            listener.onPlayFinish();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
    }
}
