package testutil

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource

/**
 * Runs Room's queries, invalidations and LiveData updates at once on the test thread while a test
 * runs, and gives in-memory databases built on that.
 */
class InstantRoomRule : ExternalResource() {
    override fun before() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    override fun after() {
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    fun <T : RoomDatabase> inMemoryDb(klass: Class<T>): T =
        Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), klass)
            .allowMainThreadQueries()
            .build()
}
