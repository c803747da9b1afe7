package voip;

/**
 * The model of the call header (CallBinding, CallGridBinding, CallStatsBinding, TextIconBinding); the
 * bindings hold it and read nothing from it.
 */
public class CallHeaderModel {

}
