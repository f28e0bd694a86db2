/*
 * Composite search field that inflates a layout with an input box, a search icon and a clear icon,
 * and passes the typed text to one SearchInterface listener. The listener fires on every text
 * change that differs from the cached content, and also when the keyboard search action or the
 * search icon calls search(). Focus and the soft keyboard move together: gaining focus shows the
 * keyboard and losing it hides it, but only while the enabled flag is true.
 */
package com.raldadex.commonui.widgets.searchbar;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.R;

public class SearchBar extends LinearLayout implements View.OnClickListener {
    private View ll_main;
    private EditText et_search;
    private ImageView iv_search, iv_del;
    /**
     * Read only by the focus listener to decide whether the keyboard may be shown or hidden.
     */
    private boolean enabled = true;
    /**
     * Last text the watcher reported; starting empty means the first typed character counts as a
     * change.
     */
    private String content = "";

    public interface SearchInterface {
        void SearchBtnClick(String searchContent);
    }

    private SearchInterface searchInterface;

    public void setSearchInterface(SearchInterface searchInterface) {
        this.searchInterface = searchInterface;
    }

    /**
     * Both constructors run this; every method touching et_search depends on it.
     */
    private void initView(Context context) {
        inflate(context, R.layout.common_search_bar, this);
        ll_main = findViewById(R.id.ll_main);
        et_search = findViewById(R.id.et_search);
        iv_search = findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        iv_del = findViewById(R.id.iv_del);
        iv_del.setOnClickListener(this);
        et_search.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // With enabled false, focus still changes but the keyboard is left as it is.
                if (enabled) {
                    if (hasFocus) {
                        KeyboardUtils.showSoftInput(et_search);
                    } else {
                        if (!StringUtils.isEmpty(et_search.getText().toString())) {
                        }
                        KeyboardUtils.hideSoftInput(et_search);
                    }
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the action unconsumed, so the editor still runs its
                // default handling after search().
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while there is text; deleting the last character hides
                // it.
                iv_del.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                // Comparing with content skips a second callback when the text is set to the value
                // already held, for example setContent with the current text.
                if (!s.toString().equals(content)) {
                    content = s.toString();
                    if (searchInterface != null) searchInterface.SearchBtnClick(et_search.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ll_main.setOnClickListener(this);
        et_search.setOnClickListener(this);
    }

    private void search() {
        // Dropping focus makes the focus listener hide the keyboard, when enabled, before the
        // listener receives the text.
        setFocusable(false);
        if (searchInterface != null) {
            searchInterface.SearchBtnClick(et_search.getText().toString());
        }
    }

    @Override
    public void setFocusable(boolean b) {
        // Returns early when the input is already in the requested state, so repeated calls do not
        // request focus again.
        if (et_search.isFocusable() == b) return;
        if (b) {
            et_search.setFocusable(true);
            et_search.setFocusableInTouchMode(true);
            et_search.requestFocus();
            et_search.findFocus();
        } else {
            et_search.setFocusable(false);
            et_search.clearFocus();
        }
    }

    public String getContent() {
        return et_search.getText().toString();
    }

    public void setContent(String content) {
        // setText runs the text watcher, so the listener is notified if the new text differs from
        // content.
        et_search.setText(content);
        et_search.setFocusable(false);
        et_search.clearFocus();
    }

    public void setHintText(String content){
        et_search.setHint(content);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_search || id == R.id.iv_search) {
            search();
        } else if (id == R.id.iv_del) {
            // Clearing also runs the watcher, so the listener receives an empty string.
            et_search.setText("");
        }
        // Runs after every click, including after search(), so the input ends up focusable and
        // focused again.
        setFocusable(true);
    }

    public EditText getEt_search() {
        return et_search;
    }

    public SearchBar(Context context) {
        super(context);
        initView(context);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs){
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only this local flag changes; the superclass enabled state is not touched.
        this.enabled = enabled;
    }


}
