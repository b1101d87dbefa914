/*
 * Loads one news source's articles a page at a time through the shared paging view model. The
 * source id, page size and page number are sent to the repository, and the next page is a copy of
 * the request with only the page changed.
 */
package easy.launcher.news.ui

import app.news.db.EetNewsRepository
import paging.PagingViewModel

class EetNewsSourceViewModel(
    private val repository: EetNewsRepository
) : PagingViewModel<EetNewsSourceViewModel.SourceRequest>() {

    override suspend fun fetch(request: SourceRequest): Any? {
        return repository.getSourceArticles(request.source, request.perPage, request.page)
    }

    override fun copyWithPage(
        request: SourceRequest,
        newPage: Int
    ): SourceRequest {
        return request.copy(page = newPage)
    }

    data class SourceRequest(
        val source: Int,
        val perPage: Int,
        val page: Int
    ) : PagingViewModel.PageRequest {

        override fun pageNumber(): Int {
            return page
        }

    }

}
