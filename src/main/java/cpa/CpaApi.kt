package cpa

import api.ApiClientHolder

/**
 * The offers data source handed to the CPA view models; the Retrofit service sits behind
 * dataSource.service (built on first use).
 */
class CpaApi(val dataSource: ApiClientHolder)
