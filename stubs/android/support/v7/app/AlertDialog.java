// Stand-in for the Android support library's android.support.v7.app.AlertDialog (not served on Maven Central):
// the framework's own AlertDialog, made by a Builder that takes a custom view and whether it can be cancelled.
package android.support.v7.app;

import android.content.Context;
import android.view.View;

/**
 * Extends the framework dialog; the library's extends AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setView(view);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
