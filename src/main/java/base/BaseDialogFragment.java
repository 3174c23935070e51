/*
 * Base for dialogs built from a layout resource, calling subclass hooks in lifecycle order:
 * initBundle in onCreate, initWidget once the view exists, and setupWindow in onStart once the
 * dialog window exists. onCreateView uses the context saved at attach to resolve the background
 * colour.
 */
package base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment whose view is inflated from getLayoutId(); subclasses read their arguments in
 * initBundle, set up their views in initWidget and their window in setupWindow.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Context context;
    private View rootView;

    public abstract int getLayoutId();

    /**
     * A colour resource id, resolved through the attached context and painted over the whole root
     * view.
     */
    public abstract int getBackgroundColorRes();

    public void initBundle(Bundle arguments) {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void setupWindow(@NonNull Window window) {
    }

    /**
     * A default for subclasses to apply in setupWindow: 0.6 dims what lies behind by 60 percent,
     * where 0 leaves it as is and 1 blacks it out.
     */
    public float getDimAmount() {
        return 0.6f;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // context is set in onAttach, which runs before onCreateView, so it is non-null here.
        rootView.setBackgroundColor(ContextCompat.getColor(context, getBackgroundColorRes()));
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog. onStart runs again each
        // time the dialog returns to view, so setupWindow should be safe to repeat.
        if (dialog != null && dialog.getWindow() != null) {
            setupWindow(dialog.getWindow());
        }
    }

    public View findViewById(int id) {
        // rootView is set only in onCreateView, so calling this earlier, from initBundle for
        // instance, throws a NullPointerException.
        return rootView.findViewById(id);
    }

    public void dismissDialog() {
        // Allowing state loss lets the dialog close even after the activity has saved its state,
        // where plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
