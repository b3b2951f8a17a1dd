// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.services.appconfig;

import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the answer of AppConfigService.getAppConfig on the main thread.
 */
public interface AppConfigListener {

    void onAppConfigSuccess(AppConfigResponse response);

    void onAppConfigError(IncentivioException exception);
}
