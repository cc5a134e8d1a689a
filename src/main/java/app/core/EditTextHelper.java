/*
 * Connects an EditText to the emoji2 EmojiEditTextHelper. Key listeners and input connections are
 * passed through the helper. loadFromAttributes reads the emojiCompatEnabled styled attribute once
 * and passes it to setEnabled, which turns the helper's emoji handling on or off.
 */
package app.core;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.appcompat.R;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

public class EditTextHelper {
  public final EditText editText;
  public final EmojiEditTextHelper inputHelper;

  public EditTextHelper(EditText editText) {
    this.editText = editText;
    this.inputHelper = new EmojiEditTextHelper(editText, false);
  }

  public KeyListener wrapKeyListener(KeyListener keyListener) {
    return this.shouldWrapListener(keyListener) ? this.inputHelper.getKeyListener(keyListener) : keyListener;
  }

  public boolean shouldWrapListener(KeyListener keyListener) {
    // NumberKeyListener instances are returned unwrapped, so numeric-only fields keep exactly the
    // listener they were given.
    return !(keyListener instanceof NumberKeyListener);
  }

  public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    TypedArray array = this.editText.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);

    boolean enabled;
    try {
      int enabledIndex = R.styleable.AppCompatTextView_emojiCompatEnabled;
      // A missing attribute counts as enabled, the same result as the getBoolean fallback.
      enabled = array.hasValue(enabledIndex) ? array.getBoolean(enabledIndex, true) : true;
    } finally {
      // Recycled in finally so the TypedArray is released even if a read throws; it must not be
      // read after this, which is why the value is copied into enabled first.
      array.recycle();
    }

    this.setEnabled(enabled);
  }

  public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
    return this.inputHelper.onCreateInputConnection(inputConnection, editorInfo);
  }

  public void setEnabled(boolean enabled) {
    this.inputHelper.setEnabled(enabled);
  }
}
