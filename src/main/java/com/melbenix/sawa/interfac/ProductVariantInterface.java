/*
 * Callback pair for adding or removing one variant choice; each call passes the variant group and
 * the selected data entry from ResponseProductDetails.
 */
package com.melbenix.sawa.interfac;

import com.melbenix.sawa.responses.ResponseProductDetails;

public interface ProductVariantInterface {
  void addVariant(ResponseProductDetails.ProductvariantEntity pVarient, ResponseProductDetails.VarinetDataEntity vData);
  void removeVariant(ResponseProductDetails.ProductvariantEntity pVarient, ResponseProductDetails.VarinetDataEntity vData);
}
