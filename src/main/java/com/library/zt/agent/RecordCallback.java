/*
 * Handles the reply to one upload batch and holds the rows that were sent in it. A network
 * failure, a non-2xx status, a missing body or a JSON code other than 200 pass the rows to
 * MobAgent.markRecordsFailed; code 200 sets each row to status 3 under the DAO class lock and
 * passes their ids to deleteByIdsOrOverCount.
 */
package com.library.zt.agent;

import com.library.zt.ZTConfigure;
import com.library.zt.agent.data.AgentData;
import com.library.zt.database.agent.AgentDataDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RecordCallback implements Callback {

    public final MobAgent agent;
    public final List records;

    public RecordCallback(MobAgent agent, List records) {
        this.agent = agent;
        this.records = records;
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        MobAgent.markRecordsFailed(agent, records);
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        // Closes the unread response before marking the rows.
        if (!response.isSuccessful()) {
            response.close();
            MobAgent.markRecordsFailed(agent, records);
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            MobAgent.markRecordsFailed(agent, records);
            return;
        }
        try {
            String content = body.string();
            JSONObject json = new JSONObject(content);
            // optInt yields 0 when code is absent or not numeric, which counts as a failure.
            if (json.optInt("code") == 200) {
                synchronized (AgentDataDao.class) {
                    AgentDataDao dao = ZTConfigure.getAgentDataDao();
                    if (dao == null) {
                        return;
                    }
                    List<String> uuids = new ArrayList<>();
                    for (AgentData data : (List<AgentData>) records) {
                        uuids.add(data.getId());
                        data.updateStatus(3);
                        dao.update(Collections.singletonList(data));
                    }
                    dao.deleteByIdsOrOverCount(uuids);
                }
            } else {
                MobAgent.markRecordsFailed(agent, records);
            }
        } catch (Exception e) {
            // A body that is not JSON is printed here, and the rows keep status 1.
            e.printStackTrace();
        }
    }
}
