package com.valravo.sister.view;

import android.content.Context;

import com.valravo.sister.R;
import com.kotlin.community.ui.DocumentCommentView;

@Deprecated
public class DocumentCommentChildView extends DocumentCommentView {
    public DocumentCommentChildView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.document_comment_child_view;
    }
}
