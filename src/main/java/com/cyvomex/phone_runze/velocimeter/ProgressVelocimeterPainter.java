/*
 * A Painter that also takes a float value to display.
 */
package com.cyvomex.phone_runze.velocimeter;

public interface ProgressVelocimeterPainter extends Painter {
    void setValue(float value);
}
