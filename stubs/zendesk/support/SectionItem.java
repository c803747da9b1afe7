package zendesk.support;

/**
 * Stand-in for the Zendesk Support SDK's SectionItem, a help-center section named in the SDK's own model interfaces
 * under zendesk/support/guide (none of its members is used).
 */
public class SectionItem {
}
