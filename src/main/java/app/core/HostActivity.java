package app.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that screen controllers attach to and bind their views against.
 */
public class HostActivity extends AppCompatActivity {
}
