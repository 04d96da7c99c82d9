/*
 * Adds no fields; callers check this reply only through inherited BaseResponse members.
 */
package com.belrivan.corp.pear.bean.response;

import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;

public class SetMyDefaultCorporationResponse extends BaseResponse{
}
