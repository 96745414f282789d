/*
 * Wraps a response as an int code with an ItemResult payload.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.utils;

public class ResponseIVoy {
	public int code;
	public ItemResult data;

}
