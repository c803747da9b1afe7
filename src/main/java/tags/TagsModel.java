package tags;

/**
 * The numpad's model (the dialer hands it to the numpad include); the binding holds it and reads
 * nothing from it.
 */
public class TagsModel {

}
