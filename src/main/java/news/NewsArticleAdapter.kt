/*
 * A list binding adapter for news article items that forwards item actions to the given handler.
 */
package news

import app.binding.ListBindingAdapter

class NewsArticleAdapter(
        callbacks: ItemActionHandler
) : ListBindingAdapter<NewsArticleItem>(callbacks)
