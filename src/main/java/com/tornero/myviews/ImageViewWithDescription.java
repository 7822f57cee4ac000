/*
 * An ImageView that draws its label centred along the bottom edge, on a white box. The text size
 * is the largest from 5 to 49 at which a 16-character sample still fits the view width. An empty
 * label leaves only a thin white strip.
 */
package com.tornero.myviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewWithDescription extends ImageView
{
	private String label = "";
	private int iconWidth = 0;

	public ImageViewWithDescription(Context context)
	{
		super(context);
	}
	public ImageViewWithDescription(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public ImageViewWithDescription(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public void onDraw(Canvas c)
	{
		super.onDraw(c);

		Paint p=new Paint();
		p.setAntiAlias(true);
		// If the sample first overflows at size 18, the text is drawn at 17; if it never
		// overflows, the size stays at 49.
		for(int i=5; i<50; i++){
			p.setTextSize(i);
			if(p.measureText("Aaaaaaaaaaaaaaaa")>getWidth()){
				int tsize=i-1;
				p.setTextSize(tsize);
				break;
			}
		}

		double width = p.measureText(label);

		p.setColor(Color.WHITE);
		// For width 100 and text width 40, the box spans x 30 to 75 and the bottom 20 pixels, and
		// the text baseline sits 5 pixels above the bottom.
		c.drawRoundRect(new RectF(new Rect((getWidth()-(int)width)/2, getHeight()-20, (getWidth()-(int)width)/2+(int)width+5, getHeight())), 0.5f, 0.5f, p);
		p.setColor(Color.BLACK);
		c.drawText(label, (getWidth()-(int)width)/2, getHeight()-5, p);
	}

	/**
	 * Ustawia wyswietlany tekst pod ikona
	 */
	public void setLabel(String label){
		this.label = label;
	}

	public String getLabel(){
		return this.label;
	}

}
