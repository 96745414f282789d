/*
 * Four named canvas type constants, declared in the order 2X2, 2X1, 1X2, 1X1.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.utils;

public enum CanvasType {
    TYPE_2X2,
    TYPE_2X1,
    TYPE_1X2,
    TYPE_1X1
}
