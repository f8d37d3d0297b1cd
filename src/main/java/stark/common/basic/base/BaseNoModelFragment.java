/*
 * Base fragment that inflates the layout id returned by onCreate() into a data binding, then calls
 * initView and initData once the view exists; subclasses supply those three. The context saved in
 * onAttach backs a progress dialog that is created on first use, cannot be cancelled, is reused by
 * showDialog and is hidden by dismissDialog. As a click listener it forwards every click to
 * onClickCallback, which does nothing unless overridden.
 */
package stark.common.basic.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Fragment whose view is the binding of the layout that onCreate() names. Clicks on views given
 * this fragment as listener reach onClickCallback.
 */
public abstract class BaseNoModelFragment<DB extends ViewDataBinding> extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView, so it stays null until the view has been created.
     */
    protected DB mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // showDialog builds the dialog with this context, so dialogs need the fragment attached
        // first.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        mDataBinding = DataBindingUtil.inflate(inflater, onCreate(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so initData can use the views it prepared.
        initView();
        initData();
    }

    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    /** Shows a modal loading dialog with the given text. */
    public void showDialog(String msg) {
        // Built once; later calls only change the message and show it again.
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
