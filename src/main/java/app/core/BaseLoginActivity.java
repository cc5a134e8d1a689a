package app.core;

/**
 * Base of the login steps that follow the login screen (SMS code).
 */
public class BaseLoginActivity extends BaseActivity {
}
