/*
 * Loads the whole list of news sources, adding each source's access state and click count. Paging
 * inputs are ignored: every fetch returns the full list, and the default perPage of Int.MAX_VALUE
 * treats it as one page.
 */
package easy.launcher.news.ui

import app.news.db.EetNewsRepository
import app.news.NewsSourceEntity
import paging.PagingViewModel

class EetNewsSourcesViewModel(
    private val repository: EetNewsRepository
) : PagingViewModel<EetNewsSourcesViewModel.SourcesRequest>() {

    override suspend fun fetch(request: SourcesRequest): Any? {
        return loadSources()
    }

    override fun copyWithPage(
        request: SourcesRequest,
        newPage: Int
    ): SourcesRequest {
        return request.copy(page = newPage)
    }

    /**
     * Two extra repository calls per source, run one after another, so a list of 30 sources makes
     * 61 calls in all.
     */
    suspend fun loadSources(): List<NewsSourceEntity> {
        return repository.getSources().apply {
            for (each in this) {
                each.allowState = repository.getSourceAccess(each.id)
                each.clickCount = repository.getClickCount(each.id)
            }
        }
    }

    data class SourcesRequest(
        val perPage: Int = Int.MAX_VALUE,
        val page: Int = 1
    ) : PagingViewModel.PageRequest {

        override fun pageNumber(): Int {
            return page
        }

    }

}
