/*
 * Receives an int, a boolean and a double through separate setters.
 */
package app.media.encode;

public interface VoiceActivityListener {
    public  void setInt(int i);
    public  void setBoolean(boolean b);

    void setDouble(double v);
}
