/*
 * Adapts the paging base class to keyword search. SearchRequest carries the query, page size and
 * page number, withPage copies it with a new page, and fetchPage asks the repository for that
 * page.
 */
package easy.launcher.news.ui

import app.news.db.EetNewsRepository
import paging.MultiPageViewModel

class EetNewsSearchViewModel(private val repository: EetNewsRepository) : MultiPageViewModel() {

  override fun withPage(request: Request, newPage: Int) = (request as SearchRequest).run {
    copy(page = newPage)
  }

  override suspend fun fetchPage(request: Request) = (request as SearchRequest).run {
    repository.searchArticles(query, perPage, page)
  }

  data class SearchRequest(
    val query: String,
    val perPage: Int,
    override val page: Int
  ) : Request
}
