package app.nutrition;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.util.OutputView;

/**
 * Holds the views of the terms and contact block of step 1, and the terms text to copy.
 */
public final class LoadingScreen {
    /**
     * The view fields and text start null and stay null until assigned. output is created with the
     * instance and never replaced.
     */
    public TextView loadingText;
    public Button arabicButton;
    public Button englishButton;
    public Button frenchButton;
    public EditText personNameEdit;
    public SwitchCompat firstSwitch;
    public SwitchCompat secondSwitch;
    public SwitchCompat thirdSwitch;
    public EditText numberEdit;
    public Button sendButton;
    public Button copyTermsButton;
    public String text;
    public final OutputView output = new OutputView();
}
