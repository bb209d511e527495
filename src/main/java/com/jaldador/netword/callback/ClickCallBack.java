/*
 * Generic listener that is told the position and item of a click.
 */
package com.jaldador.netword.callback;

public interface ClickCallBack<T> {
    void onClick(int position, T t);
}
