/*
 * Each call first passes the view to the two b_2 values. It then sets scale and alpha from how far
 * the page's position lies from zero.
 */
package com.oblezo.delivery.screens.duels;

import android.view.View;

import gk.a_2;
import gk.b_2;

// Shrinks and fades pages the further they move from the center
public class DuelCardPageTransformer implements a_2 {

  private final b_2 horizontalCenter = b_2.b_3.CENTER.a();

  private final b_2 verticalCenter = b_2.c_2.CENTER.a();

  private final float minScale = 0.8f;

  private final float scaleDelta = 0.2f;


  public DuelCardPageTransformer() {
  }

  @Override
  public void a(View view, float position) {
    horizontalCenter.a(view);
    verticalCenter.a(view);

    // Position 0 gives scale 1.0 and alpha 1.0; ±0.5 gives 0.9 and 0.75; ±1 gives 0.8 and 0.5.
    float scale = minScale + scaleDelta * (1 - Math.abs(position));
    view.setScaleX(scale);
    view.setScaleY(scale);
    view.setAlpha(0.5f + (1 - Math.abs(position)) * 0.5f);
  }
}
