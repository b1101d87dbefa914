/*
 * Feeds a news screen its category list and paged category articles from EetNewsRepository.
 * CategoryRequest is the only request type its paging hooks accept, since both cast without
 * checking.
 */
package easy.launcher.news.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.network.interceptors.UiState
import app.news.NewsCategoryEntity
import app.news.db.EetNewsRepository
import paging.MultiPageViewModel
import kotlinx.coroutines.Dispatchers

class EetNewsListViewModel(
  private val repository: EetNewsRepository
) : MultiPageViewModel() {

  data class CategoryRequest(
    val category: Int,
    val perPage: Int,
    override val page: Int
  ) : Request

  /**
   * Runs on the IO dispatcher once observed, emitting a loading state first and then exactly one
   * success or error state.
   */
  val categories: LiveData<UiState<List<NewsCategoryEntity>>> = liveData(Dispatchers.IO) {
    emit(UiState.LoadingResource(null))
    kotlin.runCatching {
      repository.getCategories()
    }.onFailure {
      emit(UiState.error(it))
    }.onSuccess {
      emit(UiState.LoadResultSuccess(it))
    }
  }

  /**
   * Keeps category and perPage and changes only page, so the next page repeats the same category
   * query.
   */
  override fun withPage(request: Request, newPage: Int) = (request as CategoryRequest).run {
    copy(page = newPage)
  }

  override suspend fun fetchPage(request: Request) = (request as CategoryRequest).run {
    repository.getCategoryArticlesFiltered(category, perPage, page)
  }

  /**
   * Loads the full source list on every call and keeps those whose title contains q, ignoring case.
   */
  suspend fun filterByQuery(q: String) = repository.getSources()
    .filter { it.title.contains(q, true) }
}
