package com.valravo.sister;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView ViewHolder whose item view is a single TextView.
 **/
public class TextViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public TextViewHolder (View itemView) {
        super(itemView);
        this.textView = (TextView) itemView;
    }

}
