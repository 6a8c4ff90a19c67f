package com.melbenix.sawa.interfac;

/**
 * Callbacks from an adapter to its host. changeImage passes an item position and an image string.
 */
public interface AdapterCallback {
  void changeImage(int pos, String img);
  void showcart();
}
