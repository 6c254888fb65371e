/*
 * Adds no methods to Painter and only gives painters a separate type.
 */
package com.cyvomex.phone_runze.velocimeter;

public interface InternalVelocimeterPainter extends Painter {
}
