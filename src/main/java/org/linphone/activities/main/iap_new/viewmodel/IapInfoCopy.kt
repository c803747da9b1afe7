package org.linphone.activities.main.iap_new.viewmodel

import org.linphone.usecase.IapInfoResponse

/** The product with another [id], every other field kept (IapInfoResponse is a Java class). */
fun IapInfoResponse.copy(id: Int): IapInfoResponse =
    IapInfoResponse.`copy$default`(this, id, 0, null, null, false, null, null, null, null, 0x1fe, null)
