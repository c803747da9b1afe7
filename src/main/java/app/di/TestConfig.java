/*
 * Holds a test account id, as a boxed Long, and two test phone number strings.
 */
package app.di;

public abstract class TestConfig {
    public static final Long testAccountId = 574338305353L;
    public static final String[] TEST_PHONENUMBERS = {"16505554321", "16505551234"};
}
