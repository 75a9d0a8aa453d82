package com.pelvador.uilibs;

/** A screen part's presenter; start() runs once its view is ready. */
public interface BasePresenter {
    void start();
}
