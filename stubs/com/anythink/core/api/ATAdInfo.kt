// Stand-in for the AnyThink ad SDK's ad info (the SDK is not served): no ad is ever shown, so
// nothing fills it.
package com.anythink.core.api

class ATAdInfo
