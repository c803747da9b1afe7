package app.video;

/** The model of the video list (ViewModelBinding); the bindings hold it and read nothing from it. */
public class VideoListViewModel {
}
