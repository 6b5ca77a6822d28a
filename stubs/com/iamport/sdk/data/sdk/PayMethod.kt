// Stand-in for the payment SDK's payment methods (com.iamport.sdk, not served by the registry): the one the app
// names; other codes fall back to it in the app.
package com.iamport.sdk.data.sdk

enum class PayMethod {
    card
}
