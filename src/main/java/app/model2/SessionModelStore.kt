/*
 * Passes j a factory that builds each SessionModel with its no-argument constructor.
 */
package app.model2

import com.onesignal.common.modeling.j

class SessionModelStore : j<SessionModel>(DefaultModelFactory) {

    private object DefaultModelFactory : Function0<SessionModel> {

        override fun invoke(): SessionModel {
            return SessionModel()
        }

    }

}
