// Stand-in for SlideAndDragListView's MenuItem: one swipe button, built with MenuItem.Builder.
package com.yydcdut.sdlv;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class MenuItem {
    /** The button sits at the row's right edge and shows when the row is swiped left. */
    public static final int DIRECTION_RIGHT = -1;

    public int width;
    public Drawable background;
    public String text;
    /** Text size in px; 0 keeps the default. */
    public int textSize;
    public int textColor = Color.WHITE;
    public int direction = DIRECTION_RIGHT;

    public static class Builder {
        private final MenuItem mItem = new MenuItem();

        public Builder setWidth(int width) {
            mItem.width = width;
            return this;
        }

        public Builder setBackground(Drawable background) {
            mItem.background = background;
            return this;
        }

        public Builder setText(String text) {
            mItem.text = text;
            return this;
        }

        public Builder setTextSize(int textSize) {
            mItem.textSize = textSize;
            return this;
        }

        public Builder setTextColor(int textColor) {
            mItem.textColor = textColor;
            return this;
        }

        public Builder setDirection(int direction) {
            mItem.direction = direction;
            return this;
        }

        public MenuItem build() {
            return mItem;
        }
    }
}
