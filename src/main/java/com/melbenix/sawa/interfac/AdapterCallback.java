package com.melbenix.sawa.interfac;

/**
 * Callbacks from an adapter to its host. changeImage passes a toolbar icon and a title.
 */
public interface AdapterCallback {
  void changeImage(int iconRes, String title);
  void showcart();
}
