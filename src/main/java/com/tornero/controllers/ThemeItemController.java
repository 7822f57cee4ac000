/*
 * Adapter for a grid of themes that pairs a label with an image resource at each position. Layout
 * and view ids come from Starter. The item count comes from the image array, and labels are read
 * at the same positions.
 */
package com.tornero.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bridge.starter.Starter;

public class ThemeItemController extends BaseAdapter {
        private Context context;
        private final String[] etykiety;
        private final Integer[] zasoby;
        private final int width;
 
        /**
         * labels and images are parallel arrays indexed by grid position.
         */
        public ThemeItemController(Context context, String[] labels, Integer[] images, int iwidth) {
                this.context = context;
                this.etykiety = labels;
                this.zasoby = images;
                this.width=iwidth;
        }
 
 
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
 
                // Each call inflates a fresh item from Starter's layout, then fills its image and
                // label for this position.
                LayoutInflater inflater = (LayoutInflater) context
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 
                View gridView;
                
                if (convertView == null) {    gridView = new View(context); }  
                
                Starter s=new Starter(null);
                gridView = inflater.inflate(s.getThemeItemLayout(),null);
                TextView textView = (TextView) gridView.findViewById(s.getGridItemLabel());
                
                ImageView imageView = (ImageView) gridView.findViewById(s.getGridItemImage());
                imageView.setImageResource(zasoby[position]);
 
                textView.setText(etykiety[position]);                
                
                return gridView;
        }
 
        @Override
        public int getCount() {
                // The count comes from zasoby; etykiety is indexed with the same positions, so it
                // needs at least as many entries.
                return zasoby.length;
        }
 
        @Override
        public Object getItem(int position) {
                // No item object is supplied; callers work with the position, which getItemId
                // returns unchanged.
                return null;
        }
 
        @Override
        public long getItemId(int position) {
                return position;
        }
}
