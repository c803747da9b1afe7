package app.video;

/**
 * The model of a video item (ProgressBinding, ProgressVideoBinding, VideoCallBinding2); the bindings
 * hold it and read nothing from it.
 */
public class VideoViewModel {

}
