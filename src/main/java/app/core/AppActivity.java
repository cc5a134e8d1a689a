package app.core;

/**
 * Base of the screens shown before a session exists (login and terms).
 */
public class AppActivity extends BaseActivity {
}
